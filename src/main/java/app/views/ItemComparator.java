/*
 * One Comparator whose ordering is picked by an integer kind. It covers views, RecyclerView diff
 * diagonals and prefetch tasks, ordered and comparable entries, Play services scopes, activity
 * transitions and detected activities, messages, natural order and strings. compare switches on
 * kind and casts both arguments to that kind's type, so arguments of another type throw
 * ClassCastException.
 */
package app.views;

import androidx.core.view.ViewCompat;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DiffUtilDiagonal;
import androidx.recyclerview.widget.GapWorkerTask;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

// The kind selects which ordering this comparator applies.
public final class ItemComparator implements Comparator {
    /**
     * Values 0 to 10 have their own cases in compare; any other value selects the string ordering.
     */
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 orders by ViewCompat.getZ with the larger first. Any other kind orders by top edge with
     * the smaller first; tops 10 and 40 give -30.
     */
    public final int compareViews(View view, View otherView) {
        switch (this.kind) {
            case 0:
                float depth = ViewCompat.getZ(view);
                float otherDepth = ViewCompat.getZ(otherView);
                if (depth > otherDepth) {
                    return -1;
                }
                return depth < otherDepth ? 1 : 0;
            default:
                return view.getTop() - otherView.getTop();
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        boolean greater;
        switch (this.kind) {
            case 0:
                return compareViews((View) first, (View) second);
            case 1:
                // Ascending by x: x values 2 and 5 give -3.
                return ((DiffUtilDiagonal) first).x - ((DiffUtilDiagonal) second).x;
            case 2:
                // Kind 2: a task with a null view sorts after one with a non-null view. When both
                // or neither are null, the order is immediate first, then viewVelocity descending,
                // then distanceToItem ascending.
                GapWorkerTask task = (GapWorkerTask) first;
                GapWorkerTask otherTask = (GapWorkerTask) second;
                RecyclerView recyclerView = task.view;
                boolean missingView = recyclerView == null;
                if (missingView != (otherTask.view == null)) {
                    if (missingView) {
                        return 1;
                    }
                } else {
                    boolean flag = task.immediate;
                    if (flag != otherTask.immediate) {
                        return flag ? -1 : 1;
                    }
                    // viewVelocity is subtracted in reverse, so the larger one comes first.
                    int secondaryDiff = otherTask.viewVelocity - task.viewVelocity;
                    if (secondaryDiff != 0) {
                        return secondaryDiff;
                    }
                    // Example with equal immediate flags: velocities 5 and 9 give 4, so the second
                    // task comes first. Equal velocities fall through to distance, where 3 and 8
                    // give -5.
                    int tertiaryDiff = task.distanceToItem - otherTask.distanceToItem;
                    return tertiaryDiff != 0 ? tertiaryDiff : 0;
                }
                // Reached only when exactly one task has a null view and it is the second, so the
                // first task sorts earlier.
                return -1;
            case 3:
                int order = ((OrderedEntry) first).order;
                int otherOrder = ((OrderedEntry) second).order;
                // Ascending by order: 7 and 2 give 5.
                return order - otherOrder;
            case 4:
                // Lexicographic order of the scope URI strings.
                return ((Scope) first).getScopeUri().compareTo(((Scope) second).getScopeUri());
            case 5:
                ActivityTransition activityTransition = (ActivityTransition) first;
                ActivityTransition activityTransition2 = (ActivityTransition) second;
                // Preconditions.checkNotNull throws NullPointerException for a null transition.
                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(activityTransition2);
                int activityType = activityTransition.getActivityType();
                int activityType2 = activityTransition2.getActivityType();
                // Activity type ascending, with ties broken by transition type ascending.
                return activityType != activityType2 ? activityType < activityType2 ? -1 : 1 : Integer.compare(activityTransition.getTransitionType(), activityTransition2.getTransitionType());
            case 6:
                DetectedActivity detectedActivity = (DetectedActivity) first;
                DetectedActivity detectedActivity2 = (DetectedActivity) second;
                Preconditions.checkNotNull(detectedActivity);
                Preconditions.checkNotNull(detectedActivity2);
                // The arguments are swapped, so higher confidence sorts first: confidences 80 and
                // 60 give -1. Equal confidence falls back to type ascending.
                int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
                return compareTo == 0 ? Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType())) : compareTo;
            case 7:
                // Kind 7 reaches the default branch of compareViews, so it orders by top edge,
                // while kind 0 orders by Z.
                return compareViews((View) first, (View) second);
            case 8:
                return ((ComparableEntry) first).compareTo((ComparableEntry) second);
            case 9:
                Long when = Long.valueOf(((Message) first).getWhen());
                Long otherWhen = Long.valueOf(((Message) second).getWhen());
                // The earlier getWhen sorts first. This tests the boxed Long references, and when
                // they differ but hold equal times, compareTo still yields 0, so the result goes
                // by value either way.
                if (when != otherWhen) {
                    return ((Comparable) when).compareTo(otherWhen);
                }
                return 0;
            case 10:
                // Natural ordering; the first argument must implement Comparable.
                return ((Comparable) first).compareTo(second);
            default:
                // Default kind: strings are compared per character with Intrinsics.compare, starting at
                // index 4.
                String name = (String) first;
                String otherName = (String) second;
                // A null string throws NullPointerException via checkNotNullParameter.
                Intrinsics.checkNotNullParameter(name, "a");
                Intrinsics.checkNotNullParameter(otherName, "b");
                int min = Math.min(name.length(), otherName.length());
                // The first four characters are skipped.
                int index = 4;
                while (true) {
                    // When either string has at most four characters the loop never runs and only
                    // length decides: "ab" and "xyz" give -1.
                    if (index < min) {
                        char ch = name.charAt(index);
                        char otherCh = otherName.charAt(index);
                        // The first difference at index 4 or later decides: "abcdx" and "abcdy"
                        // give -1.
                        if (ch != otherCh) {
                            if (Intrinsics.compare(ch, otherCh) < 0) {
                                greater = false;
                                break;
                            }
                            greater = true;
                            break;
                        }
                        index++;
                    } else {
                        int length = name.length();
                        int otherLength = otherName.length();
                        if (length != otherLength) {
                            // When the compared parts match, the longer string sorts after, so
                            // "abcdx" and "abcdxy" give -1.
                            greater = length >= otherLength;
                            break;
                        }
                        return 0;
                    }
                }
                return greater ? 1 : -1;
        }
    }
}
