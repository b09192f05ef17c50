package app.reward;

public class ReelEvents {
    public interface EndListener {
        // a reel has stopped on the image with this value
        void eventEnd(int result);
    }
}
