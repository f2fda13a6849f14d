// Stand-in for the clip-track library's modes.
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode {OPERATION, PREVIEW}

    public enum ClipMode {CLIP, CROP, SPLIT}
}
