package app.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.tellavio.MathQuiz;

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
