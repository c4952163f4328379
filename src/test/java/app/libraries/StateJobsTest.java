/*
 * Checks a type-5 MultiTypeHolder that keeps a current state and folds each new value into it with
 * accumulate. An initial or pending state is replaced by whatever comes next, a ranked state gives
 * way only to a higher rank, and a fixed state keeps its place. collectFlow hands the current
 * state to a collector, and process hands a request to a mapper.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import coroutines.SuspendState;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import mapping.Mapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.UnitValue;
import state.FixedValue;
import state.PendingValue;
import state.RankedValue;
import state.StateDefaults;
import state.StateRequest;
import state.StateValue;

@RunWith(RobolectricTestRunner.class)
public class StateJobsTest {
    /**
     * Each test gets a fresh holder, whose state starts at StateDefaults.INITIAL.
     */
    private final MultiTypeHolder holder = new MultiTypeHolder(5);

    @Test
    public void initialAndPendingStatesAreReplaced() {
        PendingValue pending = new PendingValue(9);
        holder.accumulate(pending);
        // A pending value replaces the initial one, and a ranked value then replaces the pending
        // one.
        assertSame(pending, holder.getCurrent());
        RankedValue ranked = new RankedValue(1);
        holder.accumulate(ranked);
        assertSame(ranked, holder.getCurrent());
    }

    @Test
    public void aRankedStateGivesWayOnlyToAHigherRank() {
        RankedValue two = new RankedValue(2);
        holder.accumulate(two);
        // An equal rank and a fixed value of 1 both leave rank 2 in place, while a fixed value of
        // 3 wins.
        holder.accumulate(new RankedValue(2));
        holder.accumulate(new FixedValue(1));
        assertSame(two, holder.getCurrent());
        FixedValue three = new FixedValue(3);
        holder.accumulate(three);
        assertSame(three, holder.getCurrent());
    }

    @Test
    public void aFixedStateStaysAndAnUnknownKindThrows() {
        FixedValue fixed = new FixedValue(1);
        holder.accumulate(fixed);
        // Even a higher rank cannot replace a fixed state.
        holder.accumulate(new RankedValue(5));
        assertSame(fixed, holder.getCurrent());

        MultiTypeHolder plain = new MultiTypeHolder(5);
        plain.accumulate(new StateValue(4));
        // Once a plain StateValue is current, the next accumulate finds no matching branch and
        // throws.
        assertThrows(NoWhenBranchMatchedException.class, () -> plain.accumulate(new RankedValue(5)));
    }

    @Test
    public void collectFlowHandsTheStateOnAndPassesOnlySuspension() {
        List<Object> seen = new ArrayList<>();
        // The collector's own result, done, comes back as UnitValue.INSTANCE; only
        // COROUTINE_SUSPENDED is passed back unchanged.
        assertSame(UnitValue.INSTANCE, holder.collectFlow((value, continuation) -> {
            seen.add(value);
            return "done";
        }, null));
        assertEquals(List.of(StateDefaults.INITIAL), seen);
        assertSame(SuspendState.COROUTINE_SUSPENDED,
                holder.collectFlow((value, continuation) -> SuspendState.COROUTINE_SUSPENDED, null));
    }

    @Test
    public void processGivesTheMappersAnswer() {
        StateRequest request = new StateRequest();
        MultiTypeHolder mapping = new MultiTypeHolder(7, (Mapper) given -> given == request ? "mapped" : null);
        // The mapper answers mapped only for this exact request object, so a match shows that
        // process passed the request through.
        assertEquals("mapped", mapping.process(request));
    }
}
