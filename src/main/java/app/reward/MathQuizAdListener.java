package app.reward;

import com.tellavio.MathQuiz;

public class MathQuizAdListener extends d.e.b.b.a.c0.d_2 {
    public final MathQuiz quiz;

    public MathQuizAdListener(MathQuiz mathQuiz) {
        quiz = mathQuiz;
    }

    @Override
    public void a(d.e.b.b.a.m error) {
        quiz.adHelper.hideLoader();
    }

    @Override
    public void b() {
        quiz.adHelper.hideLoader();
    }

}
