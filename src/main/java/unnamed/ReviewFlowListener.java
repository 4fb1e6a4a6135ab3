package unnamed;

import android.app.Activity;

import com.torvetor.guns.MobileReview;

/**
 * Listens to MobileReview's review request. A successful request launches the review flow with
 * its review info on the given activity and reports success 1 when the flow finishes; a failed
 * request reports 0.
 */
public class ReviewFlowListener implements h53.Listener {
    private final MobileReview review;
    private final mj2 reviewManager;
    private final Activity activity;

    public ReviewFlowListener(MobileReview review, mj2 reviewManager, Activity activity) {
        this.review = review;
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public void onComplete(h53 task) {
        if (!task.isSuccessful()) {
            MobileReview.reportResult(review, 0);
            return;
        }
        reviewManager.launchReviewFlow(activity, task.getResult()).d(flow -> MobileReview.reportResult(review, 1));
    }
}
