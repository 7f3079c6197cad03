/*
 * Gson model of the crossApps list, which stays null when the JSON lacks that key.
 */
package com.draladex.photoframes.custom;

import java.util.List;

public class CrossPromotion {
    private List<CrossAppsModel> crossApps;

    public List<CrossAppsModel> getCrossApps() {
        return crossApps;
    }
}
