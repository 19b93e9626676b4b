/*
 * Pairs a HomeADContainerEntity with a long timestamp so both are stored and read back as one
 * value. The empty constructor with setters builds it field by field; the two-argument one sets
 * both at once.
 */
package com.selritix.jollychic.presentation.model.normal;

import com.selritix.jollychic.data.entity.server.HomeADContainerEntity;

/**
 * The cached trending recommendations and when they were saved.
 */
public class TrendingRecommendCacheModel {

    private long currentTime;
    private HomeADContainerEntity homeADContainerEntity;

    public TrendingRecommendCacheModel() {
    }

    /**
     * Arguments come entity first, time second, the reverse of the field order.
     */
    public TrendingRecommendCacheModel(HomeADContainerEntity homeADContainerEntity, long currentTime) {
        this.homeADContainerEntity = homeADContainerEntity;
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public HomeADContainerEntity getHomeADContainerEntity() {
        return homeADContainerEntity;
    }

    public void setHomeADContainerEntity(HomeADContainerEntity homeADContainerEntity) {
        this.homeADContainerEntity = homeADContainerEntity;
    }
}
