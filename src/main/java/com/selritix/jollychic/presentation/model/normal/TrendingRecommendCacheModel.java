package com.selritix.jollychic.presentation.model.normal;

/**
 * The cached trending recommendations and when they were saved.
 */
public class TrendingRecommendCacheModel {

    private long currentTime;
    private String homeADContainerEntity;

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getHomeADContainerEntity() {
        return homeADContainerEntity;
    }

    public void setHomeADContainerEntity(String homeADContainerEntity) {
        this.homeADContainerEntity = homeADContainerEntity;
    }
}
