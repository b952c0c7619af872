package com.raldevia.kuna.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Why a recording was made, as the recording's reason/ endpoint returns it: the frame that
 * triggered it (Base64 JPEG, "image_b64") and the objects detected in it ("objects"). Filled by
 * Gson with LOWER_CASE_WITH_UNDERSCORES naming.
 */
public class RecordingReason {
	private String imageB64;
	private List<RecordingReasonObject> objects;

	public String getImageB64() {
		return imageB64;
	}

	public void setImageB64(String imageB64) {
		this.imageB64 = imageB64;
	}

	/**
	 * Never null; an answer without objects gives an empty list.
	 */
	public List<RecordingReasonObject> getObjects() {
		// The list is created once and kept, so items added to the returned list stay on the
		// object.
		if (objects == null) {
			objects = new ArrayList<>();
		}
		return objects;
	}

	public void setObjects(List<RecordingReasonObject> objects) {
		this.objects = objects;
	}
}
