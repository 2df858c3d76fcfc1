// Stand-in for DU ads' AdResult: the outcome of a played video.
package com.duapps.ad.video;

public class AdResult {
    private final boolean successfulView;

    public AdResult(boolean successfulView) {
        this.successfulView = successfulView;
    }

    /** Whether the video was watched to its end, rather than skipped or closed early. */
    public boolean isSuccessfulView() {
        return successfulView;
    }
}
