/*
 * Runs EmoParser.parseEmoStr under Robolectric so it can reach the app's resources. It checks that
 * bracketed tags get image spans laid over them while the characters of the string stay exactly as
 * given.
 */
package com.lanvalio.wszjt.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoParserTest {

    @Test
    public void coversKnownTagsWithImagesWithoutChangingTheText() {
        Context context = RuntimeEnvironment.getApplication();
        String text = "[文本]你好[smiley_001][smiley_999]!";
        SpannableString parsed = EmoParser.parseEmoStr(context, text);

        assertEquals(text, parsed.toString());
        ImageSpan[] spans = parsed.getSpans(0, parsed.length(), ImageSpan.class);
        // Only the tag with a mipmap gets an image; [文本] and [smiley_999] stay text.
        assertEquals(1, spans.length);
        // The one span must cover exactly the twelve characters of [smiley_001]: it starts at that
        // tag and ends where the next tag begins.
        assertEquals(text.indexOf("[smiley_001]"), parsed.getSpanStart(spans[0]));
        assertEquals(text.indexOf("[smiley_999]"), parsed.getSpanEnd(spans[0]));

        // A null input gives an empty SpannableString rather than an exception.
        assertEquals("", EmoParser.parseEmoStr(context, null).toString());
    }
}
