/*
 * Dialog fragment that asks for watermark text and hands it to its host activity when the positive
 * button is pressed. onAttach takes the host as the OnInputListener, and onCreateDialog builds an
 * AlertDialog around the inflated input layout. onDetach clears the listener, so it is set only
 * while the fragment is attached.
 */
package com.lanvalio.wszjt.watermark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanvalio.wszjt.R;

public class InputDialog extends DialogFragment {

    private OnInputListener mOnInputListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInputListener) {
            mOnInputListener = (OnInputListener) context;
        } else {
            // A host that does not implement OnInputListener fails here at attach time, not later
            // when the button is clicked.
            throw new ClassCastException();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mOnInputListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity == null) {
            // The activity is needed both to inflate the layout and to build the dialog, so the
            // method throws when the fragment is not attached.
            throw new NullPointerException();
        }

        @SuppressLint("InflateParams") final View view = View.inflate(activity, R.layout.dialog_input, null);

        // One listener serves both buttons; the negative button forwards nothing and simply lets
        // the dialog close.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    EditText editText = view.findViewById(R.id.et_wm_input);
                    // Reads the field only at click time, so the listener receives whatever text
                    // is present when the dialog is confirmed.
                    mOnInputListener.onText(editText.getText());
                }
            }
        };

        return new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.watermark_positive, listener)
                .setNegativeButton(R.string.watermark_negative, listener)
                .create();
    }

    public interface OnInputListener {
        void onText(CharSequence chars);
    }
}
