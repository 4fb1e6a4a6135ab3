/*
 * Turns the camera flash on and off: at construction it picks a camera id through CameraManager,
 * and it queues the switching work on a single-thread executor. On and Off flip isFlashOn at once
 * on the caller's thread and hand the actual switch to a FlashTask, so requests run one at a time
 * in the order they were made. The static accessors give that task the manager, the chosen id, a
 * way to clear the state and a way to re-run camera selection. release switches the flash off
 * before freeing any held Camera, and ends the worker thread once the queued switches are done.
 */
package com.torvetor.guns;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.FlashTask;

public class LightFlash {
	private CameraManager manager;
	private String cameraId;
	private Camera.Parameters parameters;
	/**
	 * One worker thread runs queued FlashTasks strictly in order, so an On followed by an Off can
	 * never run at the same time.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	private Camera mCamera;
	
	/**
	 * Holds the requested state, not a confirmed hardware state, because it is set before the
	 * queued task runs; a repeat of the same request is ignored.
	 */
	private boolean isFlashOn;
	
	public LightFlash() {
		isFlashOn = false;
		// When no activity is current, manager and cameraId stay null.
		initCamera();
	}

	// Accessors used by the background flash task
	public static String getCameraId(LightFlash flash) {
		return flash.cameraId;
	}

	public static CameraManager getManager(LightFlash flash) {
		return flash.manager;
	}

	public static void clearFlashOn(LightFlash flash) {
		flash.isFlashOn = false;
	}

	public static void reinitCamera(LightFlash flash) {
		flash.initCamera();
	}
	
	public void Off() {
		if(!isFlashOn)
		{
			return;
		}
		isFlashOn = false;
		// Off passes byte 1 and On passes 0, and that value is the task's only sign of which way
		// to switch.
		executor.execute(new FlashTask(this, (byte) 1));
	}
	
	public void On() {
		if(isFlashOn)
		{
			return;
		}
		isFlashOn = true;
		executor.execute(new FlashTask(this, (byte) 0));
	}
	
	public void release() {
		// Off only queues a task, so the Camera release below can happen before that task runs.
		// The worker thread ends once that task is done.
		Off();
		executor.shutdown();
        try {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
        } catch(Exception e) {
            Log.e("yoyo", "LightFlash release error: " + e.getMessage());
        }
    }
	
	private void initCamera() {
        try {
            if (RunnerActivity.CurrentActivity != null) {
                manager = (CameraManager) RunnerActivity.CurrentActivity.getSystemService(Context.CAMERA_SERVICE);
                if (manager == null) return;
                String[] ids = manager.getCameraIdList();
                // Prefer a back-facing camera that has a flash, else fall back to the first camera
                for (String id : ids) {
                    CameraCharacteristics ch = manager.getCameraCharacteristics(id);
                    Boolean flashAvailable = ch.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    Integer lensFacing = ch.get(CameraCharacteristics.LENS_FACING);
                    // A camera that reports no lens facing is treated like a back-facing one.
                    if (Boolean.TRUE.equals(flashAvailable) && (lensFacing == null || lensFacing == CameraCharacteristics.LENS_FACING_BACK)) {
                        cameraId = id;
                        break;
                    }
                }
                // If no camera matches, the first id is used even when it has no flash; with no
                // cameras at all, cameraId keeps its earlier value, which is null on first use.
                if (cameraId == null && ids.length > 0) cameraId = ids[0];
            }
        } catch (Exception e) {
            // An exception leaves whatever fields were set before it was thrown.
            Log.e("yoyo", "LightFlash init error: " + e.getMessage());
        }
    }
}
