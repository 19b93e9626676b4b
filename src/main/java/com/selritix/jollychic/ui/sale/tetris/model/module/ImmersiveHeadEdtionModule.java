/*
 * Holds the two image links of an immersive header module, navigation and search, stored as given,
 * and always reports view type 27.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module;

public class ImmersiveHeadEdtionModule extends BaseNativeEdtionModule {

    private String navigationImgLink;
    private String searchImgLink;

    public String getNavigationImgLink() {
        return navigationImgLink;
    }

    public void setNavigationImgLink(String navigationImgLink) {
        this.navigationImgLink = navigationImgLink;
    }

    public String getSearchImgLink() {
        return searchImgLink;
    }

    public void setSearchImgLink(String searchImgLink) {
        this.searchImgLink = searchImgLink;
    }

    /**
     * Fixed view type 27; neither link affects it.
     */
    @Override
    public int getViewType() {
        return 27;
    }

}
