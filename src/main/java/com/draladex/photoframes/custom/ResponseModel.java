/*
 * Root Gson model of the cross-promotion JSON; crossPromotion is null when that key is missing.
 */
package com.draladex.photoframes.custom;

public class ResponseModel {
    private CrossPromotion crossPromotion;

    public CrossPromotion getCrossPromotion() {
        return crossPromotion;
    }
}
