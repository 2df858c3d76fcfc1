// Stand-in for DU ads' AdResult: the outcome of a played video.
package com.duapps.ad.video;

public class AdResult {
}
