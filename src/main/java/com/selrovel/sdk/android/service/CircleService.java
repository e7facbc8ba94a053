/*
 * Circle listing, creation, renaming and removal; each call passes its typed result to a Callback
 * and returns a ServiceTicket.
 */
package com.selrovel.sdk.android.service;

import com.selrovel.openapi.model.CircleDetailVO;
import com.selrovel.sdk.android.spi.http.Callback;
import com.selrovel.sdk.android.spi.http.ServiceTicket;

import java.util.List;

public interface CircleService {
	public ServiceTicket getCircles(Callback<List<CircleDetailVO>> dataMap);

	public ServiceTicket addCircle(String name,Callback<CircleDetailVO> dataMap);

	public ServiceTicket renameCircle(String circleId,String name,Callback<CircleDetailVO> dataMap);

	/**
	 * Removal yields no payload, so its callback is typed with Callback.Void.
	 */
	public ServiceTicket removeCircle(String circleId,Callback<Callback.Void> dataMap);
}
