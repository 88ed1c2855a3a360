package app.novel.reader.page.theme;

import com.novel.qing.free.bang.R;

/**
 * The reading themes: night first, the default second. Eye-protection mode has its own colours
 * for every theme; a theme with a background image draws it under the text.
 */
public enum PageTheme {
    /**
     * Keep this order: night is first and the default second. 0 as the third value means no
     * background image.
     */
    NIGHT(R.color.read_night_text, R.color.read_night_bg, 0),
    WHITE(R.color.read_white_text, R.color.read_white_bg, 0),
    PAPER(R.color.read_paper_text, R.color.read_paper_bg, R.mipmap.read_bg_paper),
    GREEN(R.color.read_green_text, R.color.read_green_bg, 0);

    private final int textColorRes;
    private final int bgColorRes;
    private final int bgImageRes;

    PageTheme(int textColorRes, int bgColorRes, int bgImageRes) {
        this.textColorRes = textColorRes;
        this.bgColorRes = bgColorRes;
        this.bgImageRes = bgImageRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }

    /**
     * The same colour for every theme.
     */
    public int getEyeTextColorRes() {
        return R.color.read_eye_text;
    }

    public int getEyeBgColorRes() {
        return R.color.read_eye_bg;
    }

    /**
     * 0 is the no-image marker, as used by NIGHT, WHITE and GREEN.
     */
    public boolean hasBgImage() {
        return bgImageRes != 0;
    }

    public int getBgImageRes() {
        return bgImageRes;
    }
}
