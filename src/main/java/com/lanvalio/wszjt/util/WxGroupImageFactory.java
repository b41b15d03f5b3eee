/*
 * Builds a 3x3 grid bitmap, in the style of a group avatar, from the images of shop users loaded
 * through SQLdaoManager when the factory is built. getRandom9Bitmap first fills imagepaths with up
 * to nine distinct random users' image values, keeping the used indexes in lis. It then draws them
 * over a background color. Each cell value is tried first as a drawable resource id and then as a
 * file path. imagepaths and lis are shared fields that are refilled on every call.
 */
package com.lanvalio.wszjt.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanvalio.wszjt.R;
import com.lanvalio.wszjt.bean.ShopUserBean;
import com.lanvalio.wszjt.dao.SQLdaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WxGroupImageFactory {
    private Context context; //获取上下文
    /**
     * Grid of image references; a cell left null is drawn as plain background.
     */
    private String[][] imagepaths;
    private List<ShopUserBean> userlist;
    /**
     * Indexes into userlist that were already used in the current fill, so no user appears twice
     * in one grid.
     */
    private List<Integer> lis;
    private Random random;

    public WxGroupImageFactory(Context context) {
        this.context = context;
        initData();
    }


    private void initData() {
        // Loaded once per factory, so database changes made later are not seen by this instance.
        userlist = SQLdaoManager.queryAllShopUser();
        if (imagepaths == null) {
            imagepaths = new String[3][3];
        }

        if (lis == null) {
            lis = new ArrayList<>();
        }
        if (random == null) {
            random = new Random();
        }
    }

    private void Randomimagpath(List<ShopUserBean> users) {
        // isEnoughUser returns true here, so the grid is refilled on every call.
        if (isEnoughUser()) {
            lis.clear();
            for (int i = 0; i < imagepaths.length; i++) {
                for (int j = 0; j < imagepaths[i].length; j++) {
                    imagepaths[i][j] = getPath(users);
                }
            }

        }
    }

    private String getPath(List<ShopUserBean> users) {
            // Once every user has been used, each remaining cell gets null. With 4 users, four
            // cells get images and five stay as background. An empty list returns null here,
            // before nextInt(0) could be reached.
            if (lis.size() == users.size()) {
                return null;
            }
            // On a repeated index the method calls itself again, so more retries are needed as
            // fewer unused users remain.
            int i = random.nextInt(users.size());
            if (isNotHave(i)) {
                lis.add(i);
                return users.get(i).getImage();
            } else {
                return getPath(users);
            }
    }

    /**
     * Linear scan, which is cheap because lis never holds more than nine entries.
     */
    public boolean isNotHave(int index) {

        for (Integer i : lis) {
            if (i.equals(index)) {
                return false;
            }
        }
        return true;
    }


    /**
     * The four sizes are in dp and are converted to pixels when the grid is drawn.
     */
    public Bitmap getRandom9Bitmap(int width, int height, int space, int sidespace) {
        Randomimagpath(userlist);
        return getBitmap9Wx(width, height, space, sidespace);
    }

    /**
     * 生成3x3九宫格的群头像bitmap
     *
     * @return
     */
    private Bitmap getBitmap9Wx(int width, int height, int space, int sidespace) {
        // 宽
        int view_w = DensityUtils.Dp2Px(context, width);
        // 高
        int view_h = DensityUtils.Dp2Px(context, height);
        // 小块间的间隙
        int view_InSpace = DensityUtils.Dp2Px(context, space);
        // 两边间距
        int view_space = DensityUtils.Dp2Px(context, sidespace);
        // 小块宽高
        int image_size = (view_w - view_space * 2 - view_InSpace * 2) / 3;

        // Cell size depends only on the width: a width of 120 px with 4 px side margins and 4 px
        // gaps gives (120-8-8)/3 = 34 px. height only sets the size of the output bitmap.
        Bitmap output = Bitmap.createBitmap(view_w, view_h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Rect bounds = new Rect(0, 0, view_w, view_h);
        Paint paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.groupimageback));
        canvas.drawRect(bounds, paint);

        for (int r = 0; r < imagepaths.length; r++) {
            for (int c = 0; c < imagepaths[r].length; c++) {
                // The left edge is view_space + c*(image_size+view_InSpace); in the example above,
                // c=2 spans from 4+2*38 = 80 to 80+34 = 114.
                Rect bm_frame = new Rect(view_space + view_InSpace * c + c * image_size, view_space + view_InSpace * r + r * image_size,
                        view_space + view_InSpace * c + image_size + c * image_size, view_space + view_InSpace * r + image_size + r * image_size);

                // 路径可能是资源id，也可能是文件路径
                Bitmap bit_tmp;
                try {
                    // Reads imagepaths[c][r], so the first filled row of the array is drawn down
                    // the left column. A non-numeric value throws NumberFormatException, and a
                    // missing resource throws NotFoundException; both fall back to decoding the
                    // value as a file path.
                    bit_tmp = BitmapFactory.decodeResource(context.getResources(), Integer.valueOf(imagepaths[c][r]));
                } catch (Exception e) {
                    bit_tmp = BitmapFactory.decodeFile(imagepaths[c][r]);
                }

                // A cell that cannot be decoded is skipped and keeps the background color.
                if (bit_tmp != null) {
                    Rect rect = new Rect(0, 0, bit_tmp.getWidth(), bit_tmp.getHeight());
                    canvas.drawBitmap(bit_tmp, rect, bm_frame, null);
                }
            }
        }
        return output;
    }

    public boolean isEnoughUser() {
        return true;
    }

}
