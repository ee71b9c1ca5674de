/*
 * A plain holder with no checks: each setter stores its value unchanged, and the getters read it
 * back under another name, so setTitle pairs with getPrompt1, setDescription with getPrompt2 and
 * setTip with getPromptTips.
 */
package banner;

/**
 * One slide of the log-in boot page: its picture, title, description and an optional tip.
 */
public class BannerItem {

    /**
     * Zero until setImageId is called.
     */
    private int imageRes;
    private String prompt1;
    private CharSequence prompt2;
    private CharSequence promptTips;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageId(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getPrompt1() {
        return prompt1;
    }

    public void setTitle(String title) {
        this.prompt1 = title;
    }

    public CharSequence getPrompt2() {
        return prompt2;
    }

    public void setDescription(CharSequence description) {
        this.prompt2 = description;
    }

    public CharSequence getPromptTips() {
        return promptTips;
    }

    public void setTip(CharSequence tip) {
        this.promptTips = tip;
    }
}
