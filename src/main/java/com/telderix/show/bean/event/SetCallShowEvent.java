/*
 * Event wrapping a MainClassifyReviewResponse.ShowListBean; it keeps the passed reference, so
 * receivers see later changes to that object.
 */
package com.telderix.show.bean.event;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

public class SetCallShowEvent {
    public MainClassifyReviewResponse.ShowListBean mCallShowData;

    public SetCallShowEvent(MainClassifyReviewResponse.ShowListBean callShowData) {
        this.mCallShowData = callShowData;
    }
}
