/*
 * Starts an in-app review request and reports the outcome to the game runner as an async social
 * event. MobileReview_Show builds a review service on the application context. If the Play Store
 * binding is missing, it completes a task at once with an error Status. Otherwise it registers a
 * task source with the service connection and posts the request to the connection's handler.
 * Either way a ReviewFlowListener is attached to the resulting task, and reportResult gives
 * outside code a static way to trigger sendResult on a given instance.
 */
package com.torvetor.guns;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.yoyogames.runner.RunnerJNILib;

import java.util.HashMap;
import java.util.Locale;

import unnamed.ReviewFlowListener;
import unnamed.fy2;
import unnamed.h21;
import unnamed.h53;
import unnamed.ExtensionBase;
import unnamed.m5;
import unnamed.mj2;
import unnamed.r43;
import unnamed.rl2;
import unnamed.uv2;
import unnamed.zd1;

public class MobileReview extends ExtensionBase
{
	private static final int EVENT_OTHER_SOCIAL = 70;
	
	private void sendResult(double success)
	{
		// The game side tells this event apart by the "type" entry, and "success" carries the
		// outcome value.
		int map = RunnerJNILib.jCreateDsMap(null, null, null);
		
		RunnerJNILib.DsMapAddString(map, "type", "MobileReview_Show");
		RunnerJNILib.DsMapAddDouble(map, "success", success);
		RunnerJNILib.CreateAsynEventWithDSMap(map, EVENT_OTHER_SOCIAL);
	}
	
	public void MobileReview_Show()
	{	
		final RunnerActivity activity = RunnerActivity.CurrentActivity;
		if(activity == null)
		{
			// With no current activity nothing is requested, and the game still gets an event,
			// with success 0.
			sendResult(0f);
			return;
		}
				
		Context context = activity.getApplicationContext();
        // Falls back to the activity itself when it returns no application context.
        if(context == null)
        	context = activity;

        fy2 reviewInstance = new fy2(context);
        final mj2 reviewManager = new mj2(reviewInstance);

        // Request the in-app review flow from the Play Store service
        fy2 reviewService = (fy2) reviewManager.d;
        m5 logger = fy2.c;
        logger.d("requestInAppReview (%s)", new Object[] { reviewService.b });

        h53 reviewTask;
        // A null connection is the missing-Play-Store case. The error message uses code -1, so it
        // reads "Review Error(-1): " followed by the text found in rl2 for -1, or nothing more
        // when there is no such entry.
        if (reviewService.a == null)
        {
            if (Log.isLoggable("PlayCore", Log.ERROR))
            {
                Log.e("PlayCore", m5.e(logger.d, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            Integer errorCode = -1;
            HashMap<Integer, String> errorMessages = rl2.a;
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", errorCode,
                    !errorMessages.containsKey(errorCode) ? ""
                    : errorMessages.get(errorCode)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + rl2.b.get(errorCode) + ")");
            Status status = new Status(-1, message, null, null);
            reviewTask = new h53();
            reviewTask.e(new h21(status));
        }
        else
        {
            zd1 taskSource = new zd1();
            r43 connection = reviewService.a;
            uv2 requestRunnable = new uv2(reviewService, taskSource, taskSource, (byte) 0);
            // The task source is registered under the connection's lock so it is tracked before
            // the request is posted.
            synchronized (connection.f)
            {
                connection.e.add(taskSource);
                taskSource.a.d(new mj2(connection, taskSource, (byte) 10));
            }
            synchronized (connection.f)
            {
                // A count above zero only means an earlier request incremented it; this just logs,
                // and the request is still posted below.
                if (connection.k.getAndIncrement() > 0)
                {
                    m5 connectionLogger = connection.b;
                    if (Log.isLoggable("PlayCore", Log.DEBUG))
                    {
                        Log.d("PlayCore", m5.e(connectionLogger.d, "Already connected to the service.", new Object[0]));
                    }
                }
            }
            // The request runs on the connection's handler thread, not on the caller's thread.
            connection.a().post(new uv2(connection, taskSource, requestRunnable, (byte) 1));
            reviewTask = taskSource.a;
        }

        // Both branches leave reviewTask set, so one listener covers both the failed task and the
        // pending request.
        reviewTask.d(new ReviewFlowListener(this, reviewManager, activity));
	}	
	
	public static void reportResult(MobileReview thisInstance, double success)
	{
		thisInstance.sendResult(success);
	}
}
