/*
 * Fires actions when a motion transition's progress passes a set point or, with a collision view,
 * when the target starts or stops overlapping that view. load fills the fields from attributes,
 * and onPositionChanged is called with each new progress. It decides which of the cross, positive
 * and negative events fire, notifies the MotionLayout's transition listeners, then runs each fired
 * event's method or custom attributes through invokeTrigger and starts its view transition. Each
 * event has a flag that is cleared when it fires and re-armed later, so an event does not repeat
 * while the position hovers near the point.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * A KeyTrigger describes what happens when the progress of a transition crosses a particular point in the progress.
 * <p>
 * This supports 3 types of actions
 * <ul>
 * <li> onCross - when the transition crosses the point regardless of direction
 * <li> onPositiveCross - when the transition crosses the point going forward
 * <li> onNegativeCross - when the transition crosses the point going backward
 * </ul>
 * When a collision view is set, the actions are driven by the overlap of that view with the target instead.
 */
public class MotionKeyTrigger extends MotionKey {

    /**
     * Default slack of 0.1 in progress units.
     */
    private static final float SELF_TRIGGER = 0.1f;

    /**
     * Progress seen by the previous call; it starts at 0, so the first call is compared against 0.
     */
    public float mFireLastPos;
    public int mSpareSetting = -1;
    public String mCross = null;
    /**
     * Resource id of the view that receives the actions; -1 means the target itself.
     */
    public int mTriggerReceiver = -1;
    public String mNegativeCross = null;
    public String mPositiveCross = null;
    /**
     * Id reported to listeners through onTransitionTrigger.
     */
    public int mTriggerID = -1;
    public int mTriggerCollisionId = -1;
    /**
     * Resolved from the target's parent on the first collision check and then kept.
     */
    public View mTriggerCollisionView = null;
    // This is only the slack around the current position;
    // once the position moves further than this from the threshold, the crossed state is reset.
    public float mTriggerSlack = SELF_TRIGGER;
    /**
     * True means the event is armed and may fire on the next qualifying call; the two flags below
     * work the same way.
     */
    public boolean mFireCrossReset = true;
    public boolean mFireNegativeCross = true;
    public boolean mFirePositiveCross = true;
    /**
     * While NaN, every threshold comparison is false, so the threshold mode never fires until a
     * frame position is loaded.
     */
    public float mFireThreshold = Float.NaN;
    /**
     * If true, collision rectangles are mapped through each view's transform matrix, not only the
     * layout bounds.
     */
    public boolean mPostLayout = false;
    public int mViewTransitionOnNegativeCross = -1;
    public int mViewTransitionOnPositiveCross = -1;
    public int mViewTransitionOnCross = -1;
    public RectF mCollisionRect = new RectF();
    public RectF mTargetRect = new RectF();

    /**
     * Caches no-argument methods by name; a null value records a name with no such method so the
     * lookup is not repeated.
     */
    public HashMap<String, Method> mMethodHashMap = new HashMap<>();

    public MotionKeyTrigger() {
        mType = 5;
        mCustomConstraints = new HashMap<>();
    }

    /**
     * Creates a copy of this trigger.
     */
    @Override
    public MotionKey clone() {
        // The copy shares mCollisionRect, mTargetRect and mMethodHashMap with this trigger, so
        // state written through one is seen by the other.
        MotionKeyTrigger k = new MotionKeyTrigger();
        k.copy(this);
        k.mSpareSetting = mSpareSetting;
        k.mCross = mCross;
        k.mTriggerReceiver = mTriggerReceiver;
        k.mNegativeCross = mNegativeCross;
        k.mPositiveCross = mPositiveCross;
        k.mTriggerID = mTriggerID;
        k.mTriggerCollisionId = mTriggerCollisionId;
        k.mTriggerCollisionView = mTriggerCollisionView;
        k.mTriggerSlack = mTriggerSlack;
        k.mFireCrossReset = mFireCrossReset;
        k.mFireNegativeCross = mFireNegativeCross;
        k.mFirePositiveCross = mFirePositiveCross;
        k.mFireThreshold = mFireThreshold;
        k.mFireLastPos = mFireLastPos;
        k.mPostLayout = mPostLayout;
        k.mCollisionRect = mCollisionRect;
        k.mTargetRect = mTargetRect;
        k.mMethodHashMap = mMethodHashMap;
        return k;
    }

    /**
     * Reads the KeyTrigger attributes from the given attribute set.
     *
     * @param context
     * @param attrs
     */
    @Override
    public void load(Context context,
            AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyTrigger);
        SparseIntArray map = AttributeIndexMap.attrMap;

        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            // Each styleable index is translated through AttributeIndexMap into the codes handled
            // below.
            switch (AttributeIndexMap.attrMap.get(attr)) {
                case 1:
                    mNegativeCross = a.getString(attr);
                    break;
                case 2:
                    mPositiveCross = a.getString(attr);
                    break;
                case 4:
                    mCross = a.getString(attr);
                    break;
                case 5:
                    mTriggerSlack = a.getFloat(attr, mTriggerSlack);
                    break;
                case 6:
                    mTriggerID = a.getResourceId(attr, mTriggerID);
                    break;
                case 7:
                    // In edit mode the target is read as a resource id, with the string used only
                    // when no id resolves; otherwise the stored value's type decides between
                    // string and id.
                    if (MotionLayout.IS_IN_EDIT_MODE) {
                        mTargetId = a.getResourceId(attr, mTargetId);
                        if (mTargetId == -1) {
                            mTargetString = a.getString(attr);
                        }
                    } else {
                        if (a.peekValue(attr).type == TypedValue.TYPE_STRING) {
                            mTargetString = a.getString(attr);
                        } else {
                            mTargetId = a.getResourceId(attr, mTargetId);
                        }
                    }
                    break;
                case 8:
                    mFramePosition = a.getInteger(attr, mFramePosition);
                    // Offsets the threshold by half a frame: framePosition 50 gives (50 + 0.5) /
                    // 100 = 0.505.
                    mFireThreshold = (mFramePosition + 0.5f) / 100f;
                    break;
                case 9:
                    mTriggerCollisionId = a.getResourceId(attr, mTriggerCollisionId);
                    break;
                case 10:
                    mPostLayout = a.getBoolean(attr, mPostLayout);
                    break;
                case 11:
                    mTriggerReceiver = a.getResourceId(attr, mTriggerReceiver);
                    break;
                case 12:
                    mViewTransitionOnCross = a.getResourceId(attr, mViewTransitionOnCross);
                    break;
                case 13:
                    mViewTransitionOnNegativeCross = a.getResourceId(attr,
                            mViewTransitionOnNegativeCross);
                    break;
                case 14:
                    mViewTransitionOnPositiveCross = a.getResourceId(attr,
                            mViewTransitionOnPositiveCross);
                    break;
                default:
                    Integer.toHexString(attr);
                    AttributeIndexMap.attrMap.get(attr);
                    break;
            }
        }
    }

    /**
     * A key starting with "." applies matching custom attributes through their setters; any other
     * key calls a public no-argument method of that name on v. A null key does nothing.
     */
    public final void invokeTrigger(String key, View v) {
        if (key == null) {
            return;
        }
        if (key.startsWith(".")) {
            // A lone "." matches every custom attribute; otherwise the rest of the key is
            // lowercased and used as a regular expression against each lowercased attribute name,
            // so ".Alpha" becomes "alpha".
            boolean match = (key.length() == 1) ? true : false;
            if (!match) {
                key = key.substring(1).toLowerCase(Locale.ROOT);
            }
            for (String att : mCustomConstraints.keySet()) {
                String lower = att.toLowerCase(Locale.ROOT);
                if (match || lower.matches(key)) {
                    CustomAttribute custom = mCustomConstraints.get(att);
                    if (custom != null) {
                        Class viewClass = v.getClass();
                        String method = custom.name;
                        if (!custom.isMethod) {
                            // Unless the attribute names a method directly, the setter name is
                            // built from "set" and the attribute name.
                            method = Strings.prefix("set", method);
                        }
                        try {
                            // The type code picks the setter's parameter: int for 0, 2 and 7,
                            // float for 1 and 6, Drawable for 3 with the color wrapped in a
                            // ColorDrawable, CharSequence for 4, boolean for 5; other codes do
                            // nothing.
                            switch (StringUtils.typeOf(custom.type)) {
                                case 0:
                                case 7:
                                    viewClass.getMethod(method, int.class).invoke(v, custom.intValue);
                                    break;
                                case 1:
                                    viewClass.getMethod(method, float.class).invoke(v, custom.floatValue);
                                    break;
                                case 2:
                                    viewClass.getMethod(method, int.class).invoke(v, custom.colorValue);
                                    break;
                                case 3:
                                    Method meth = viewClass.getMethod(method, Drawable.class);
                                    ColorDrawable color = new ColorDrawable();
                                    color.setColor(custom.colorValue);
                                    meth.invoke(v, color);
                                    break;
                                case 4:
                                    viewClass.getMethod(method, CharSequence.class).invoke(v,
                                            custom.stringValue);
                                    break;
                                case 5:
                                    viewClass.getMethod(method, boolean.class).invoke(v,
                                            custom.booleanValue);
                                    break;
                                case 6:
                                    viewClass.getMethod(method, float.class).invoke(v, custom.floatValue);
                                    break;
                                default:
                                    break;
                            }
                        } catch (NoSuchMethodException e) {
                            // A missing setter is skipped silently and other reflection failures
                            // print a stack trace; either way the loop goes on to the next
                            // attribute.
                            e.getMessage();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            Method method = null;
            // containsKey tells a cached null, meaning the method is known to be missing, from a
            // name never looked up; a cached null returns at once.
            if (mMethodHashMap.containsKey(key)) {
                method = mMethodHashMap.get(key);
                if (method == null) {
                    return;
                }
            }
            if (method == null) {
                try {
                    method = v.getClass().getMethod(key);
                    mMethodHashMap.put(key, method);
                } catch (NoSuchMethodException e) {
                    mMethodHashMap.put(key, null);
                    ViewNames.describe(v);
                    return;
                }
            }
            try {
                // Exceptions from the invoked method are caught, so a failing action does not stop
                // the rest of onPositionChanged.
                method.invoke(v);
            } catch (Exception e) {
                ViewNames.describe(v);
            }
        }
    }

    /**
     * Updates the armed flags from position, stores position for the next call, then dispatches
     * whatever fired; the target's parent is cast to MotionLayout once an event fires or a
     * receiver id is set.
     */
    public void onPositionChanged(float position, View target) {
        boolean callCross = false;
        boolean callNegative = false;
        boolean callPositive = false;

        // In collision mode, entering the overlap fires cross and positive once and re-arms
        // negative; leaving it fires cross and negative and re-arms positive, so cross fires on
        // both entry and exit.
        if (mTriggerCollisionId != -1) {
            if (mTriggerCollisionView == null) {
                ViewGroup parent = (ViewGroup) target.getParent();
                mTriggerCollisionView = parent.findViewById(mTriggerCollisionId);
            }
            captureRect(mCollisionRect, mTriggerCollisionView, mPostLayout);
            captureRect(mTargetRect, target, mPostLayout);

            // intersect returns whether the rectangles overlap and, when they do, replaces
            // mCollisionRect with the overlap; captureRect refills it on the next call.
            boolean hit = mCollisionRect.intersect(mTargetRect);

            if (hit) {
                if (mFireCrossReset) {
                    mFireCrossReset = false;
                    callCross = true;
                }
                if (mFirePositiveCross) {
                    mFirePositiveCross = false;
                    callPositive = true;
                }
                mFireNegativeCross = true;
            } else {
                if (!mFireCrossReset) {
                    mFireCrossReset = true;
                    callCross = true;
                }
                if (mFireNegativeCross) {
                    mFireNegativeCross = false;
                    callNegative = true;
                }
                mFirePositiveCross = true;
            }

        } else {
            // fires when the threshold lies between the previous and the current position
            if (mFireCrossReset) {
                float mFireDiff = mFireLastPos - mFireThreshold;
                // A negative product means the last and current positions lie on opposite sides:
                // threshold 0.505, last 0.48, position 0.53 gives -0.025 × 0.025 < 0. Landing
                // exactly on the threshold gives 0 and fires nothing.
                if ((mFireDiff * (position - mFireThreshold)) < 0) {
                    mFireCrossReset = false;
                    callCross = true;
                }
            } else // re-arm once the position has moved away from the threshold
            {
                // With slack 0.1 and threshold 0.505, the event re-arms only once the position
                // goes above 0.605 or below 0.405.
                if (Math.abs(position - mFireThreshold) > mTriggerSlack) {
                    mFireCrossReset = true;
                }
            }

            // crossing that ends below the threshold
            if (mFireNegativeCross) {
                float mFireDiff = mFireLastPos - mFireThreshold;
                // With threshold 0.505, moving from 0.53 to 0.48 fires negative; the reverse move
                // leaves this flag alone and fires positive below.
                if (((mFireDiff * (position - mFireThreshold)) < 0) && (position - mFireThreshold) < 0) {
                    mFireNegativeCross = false;
                    callNegative = true;
                }
            } else {
                if (Math.abs(position - mFireThreshold) > mTriggerSlack) {
                    mFireNegativeCross = true;
                }
            }

            // crossing that ends above the threshold
            if (mFirePositiveCross) {
                float mFireDiff = mFireLastPos - mFireThreshold;
                if (((mFireDiff * (position - mFireThreshold)) < 0) && ((position - mFireThreshold) > 0)) {
                    mFirePositiveCross = false;
                    callPositive = true;
                }
            } else {
                if (Math.abs(position - mFireThreshold) > mTriggerSlack) {
                    mFirePositiveCross = true;
                }
            }
        }
        // Only the threshold mode reads this value.
        mFireLastPos = position;

        // Listeners learn only whether the positive event fired, so a cross or negative event
        // alone is reported as false; the single listener and every listed one are notified before
        // any action runs.
        if (callNegative || callCross || callPositive) {
            MotionLayout layout = ((MotionLayout) target.getParent());
            int trigger = mTriggerID;
            MotionLayout.TransitionListener receiver = layout.mTransitionListener;
            if (receiver != null) {
                receiver.onTransitionTrigger(layout, trigger, callPositive, position);
            }
            if (layout.mTransitionListeners != null) {
                for (MotionLayout.TransitionListener listener : layout.mTransitionListeners) {
                    listener.onTransitionTrigger(layout, trigger, callPositive, position);
                }
            }
        }

        final View view = (mTriggerReceiver == -1) ? target : ((MotionLayout) target.getParent()).findViewById(mTriggerReceiver);
        // Actions run in the order negative, positive, cross; for each, the named method or
        // attributes run before the view transition starts.
        if (callNegative) {
            if (mNegativeCross != null) {
                invokeTrigger(mNegativeCross, view);
            }
            if (mViewTransitionOnNegativeCross != -1) {
                MotionLayout motionLayout = (MotionLayout) target.getParent();
                motionLayout.viewTransition(mViewTransitionOnNegativeCross, view);
            }
        }

        if (callPositive) {
            if (mPositiveCross != null) {
                invokeTrigger(mPositiveCross, view);
            }
            if (mViewTransitionOnPositiveCross != -1) {
                MotionLayout motionLayout = (MotionLayout) target.getParent();
                motionLayout.viewTransition(mViewTransitionOnPositiveCross, view);
            }
        }

        if (callCross) {
            if (mCross != null) {
                invokeTrigger(mCross, view);
            }
            if (mViewTransitionOnCross != -1) {
                MotionLayout motionLayout = (MotionLayout) target.getParent();
                motionLayout.viewTransition(mViewTransitionOnCross, view);
            }
        }
    }

    /**
     * Fills rect with the view's layout bounds in parent coordinates; with usePostLayout the
     * view's transform matrix maps it to the transformed bounding box.
     */
    public final void captureRect(RectF rect, View view, boolean usePostLayout) {
        rect.top = view.getTop();
        rect.bottom = view.getBottom();
        rect.left = view.getLeft();
        rect.right = view.getRight();
        if (usePostLayout) {
            view.getMatrix().mapRect(rect);
        }
    }

    /**
     * Maps KeyTrigger styleable indices to the codes switched on in load; an index not in the
     * table yields 0 and falls to the default case.
     */
    public static class AttributeIndexMap {
        public static SparseIntArray attrMap;

        static {
            attrMap = new SparseIntArray();
            attrMap.append(R.styleable.KeyTrigger_framePosition, 8);
            attrMap.append(R.styleable.KeyTrigger_onCross, 4);
            attrMap.append(R.styleable.KeyTrigger_onNegativeCross, 1);
            attrMap.append(R.styleable.KeyTrigger_onPositiveCross, 2);
            attrMap.append(R.styleable.KeyTrigger_motionTarget, 7);
            attrMap.append(R.styleable.KeyTrigger_triggerId, 6);
            attrMap.append(R.styleable.KeyTrigger_triggerSlack, 5);
            attrMap.append(R.styleable.KeyTrigger_motion_triggerOnCollision, 9);
            attrMap.append(R.styleable.KeyTrigger_motion_postLayoutCollision, 10);
            attrMap.append(R.styleable.KeyTrigger_triggerReceiver, 11);
            attrMap.append(R.styleable.KeyTrigger_viewTransitionOnCross, 12);
            attrMap.append(R.styleable.KeyTrigger_viewTransitionOnNegativeCross, 13);
            attrMap.append(R.styleable.KeyTrigger_viewTransitionOnPositiveCross, 14);
        }
    }

    /**
     * A trigger contributes no interpolated values.
     */
    @Override
    public void addValues(HashMap<String, AttributeSpline> splines) {
    }

    /**
     * A trigger adds no attribute names.
     */
    @Override
    public void getAttributeNames(HashSet<String> attributesToKill) {

    }
}
