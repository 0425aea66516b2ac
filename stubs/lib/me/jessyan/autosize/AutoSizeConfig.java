/* Stand-in for the AndroidAutoSize library (not served here): the design size (960 x 600 dp unless
 * set). Nothing is scaled by the stand-in. */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private int designWidthInDp = 960;
    private int designHeightInDp = 600;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }
}
