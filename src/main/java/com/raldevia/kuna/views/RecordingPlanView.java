package com.raldevia.kuna.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldevia.kuna.R;
import com.raldevia.kuna.models.RecordingPlan;

/**
 * Shows a recording plan: its name (the free plan's name for a free plan) and, for a subscribed
 * plan, when its current period started and when it ends.
 */
public class RecordingPlanView extends LinearLayout {
    public TextView nameText;
    public TextView periodText;

    public RecordingPlanView(Context context) {
        super(context);
        init(context);
    }

    public RecordingPlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordingPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        setOrientation(VERTICAL);
        nameText = new TextView(context);
        periodText = new TextView(context);
        addView(nameText);
        addView(periodText);
    }

    public void setPlan(RecordingPlan plan) {
        setPlan(plan, null, null);
    }

    public void setPlan(RecordingPlan plan, String periodStart, String periodEnd) {
        if (plan == null || plan.isFree()) {
            nameText.setText(R.string.freePlanName);
        } else {
            nameText.setText(plan.getDisplayName());
        }
        if (periodStart == null && periodEnd == null) {
            periodText.setVisibility(GONE);
            return;
        }
        StringBuilder period = new StringBuilder();
        if (periodStart != null) {
            period.append(getContext().getString(R.string.planStartedOn, periodStart));
        }
        if (periodEnd != null) {
            if (period.length() > 0) {
                period.append('\n');
            }
            period.append(getContext().getString(R.string.planEndsOn, periodEnd));
        }
        periodText.setText(period);
        periodText.setVisibility(VISIBLE);
    }
}
