/*
 * Load callback for a Google rewarded ad on the math quiz. It hides the quiz's loader whether the
 * load succeeds or fails, so the loader does not stay up once the request ends.
 */
package app.reward;

import com.tellavio.MathQuiz;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MathQuizAdListener extends RewardedAdLoadCallback {
    public final MathQuiz quiz;

    public MathQuizAdListener(MathQuiz mathQuiz) {
        quiz = mathQuiz;
    }

    @Override
    public void onRewardedAdFailedToLoad(LoadAdError error) {
        quiz.adHelper.hideLoader();
    }

    @Override
    public void onRewardedAdLoaded() {
        quiz.adHelper.hideLoader();
    }

}
