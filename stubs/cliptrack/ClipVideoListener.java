// Stand-in for the clip-track library's slider listener: each call gives the total, the chosen start and end (ms).
package cliptrack;

public interface ClipVideoListener {
    void clipLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void clipRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void cropFirstLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void cropFirstRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void cropSecondLeftSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void cropSecondRightSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void splitFirstSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);

    void splitSecondSliderChange(long totleTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime);
}
