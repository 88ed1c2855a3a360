package lib.bonus.app.core.acts.idiom;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps that follow an answer, run in order until one ends the flow.
 */
public class AnswerFlow {
    public final List<Step> steps = new ArrayList<>();

    public interface Step {
        /** False ends the flow. */
        boolean run();
    }

    public static AnswerFlow create() {
        return new AnswerFlow();
    }

    public AnswerFlow add(Step step) {
        steps.add(step);
        return this;
    }

    /**
     * Steps run in the order they were added; the first one returning false skips every later
     * step.
     */
    public void run() {
        for (Step step : steps) {
            if (!step.run()) {
                return;
            }
        }
    }
}
