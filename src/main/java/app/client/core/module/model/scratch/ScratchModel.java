package app.client.core.module.model.scratch;

/**
 * The scratch cards of the day.
 */
public class ScratchModel {

    /** One card; number is its place in the day's list. */
    public static class ScratchAward {
        /**
         * This is set once in the constructor, and a card's place never changes.
         */
        public final int number;

        public ScratchAward(int number) {
            this.number = number;
        }
    }
}
