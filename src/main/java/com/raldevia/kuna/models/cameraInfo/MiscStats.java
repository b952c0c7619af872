/*
 * Declares no fields, so Gson reads a misc_stats object and keeps none of its keys.
 */
package com.raldevia.kuna.models.cameraInfo;

public class MiscStats {
}
