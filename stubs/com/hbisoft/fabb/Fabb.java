// Stand-in for the Fabb floating action button: a main button that opens and closes a row of up
// to three labelled actions and reports each press to its FabbListener.
package com.hbisoft.fabb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class Fabb extends LinearLayout {
    private final Button mainButton;
    private final Button[] actions = new Button[3];
    private int numberOfActions = 3;
    private int closedColor;
    private int openedColor;
    private boolean opened;
    private FabbListener listener;

    public Fabb(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < actions.length; i++) {
            final int action = i;
            actions[i] = new Button(context);
            actions[i].setVisibility(GONE);
            actions[i].setOnClickListener(v -> onActionPressed(action));
            addView(actions[i]);
        }
        mainButton = new Button(context);
        mainButton.setText("+");
        mainButton.setOnClickListener(v -> onMainPressed());
        addView(mainButton);
    }

    public void setNumberOfActions(int numberOfActions) {
        this.numberOfActions = Math.min(numberOfActions, actions.length);
    }

    public void setMainFabBackgroundColor(int color) {
        closedColor = color;
        if (!opened) {
            mainButton.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    public void setMainFabonOpenedColor(int color) {
        openedColor = color;
        if (opened) {
            mainButton.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    public void setActionOneText(String text) {
        actions[0].setText(text);
    }

    public void setActionTwoText(String text) {
        actions[1].setText(text);
    }

    public void setActionThreeText(String text) {
        actions[2].setText(text);
    }

    public void setEventListener(FabbListener listener) {
        this.listener = listener;
    }

    private void onMainPressed() {
        if (listener != null) {
            listener.onFabbMainPressed();
        }
        setOpened(!opened);
    }

    private void setOpened(boolean open) {
        opened = open;
        for (int i = 0; i < actions.length; i++) {
            actions[i].setVisibility(open && i < numberOfActions ? VISIBLE : GONE);
        }
        mainButton.setText(open ? "×" : "+");
        mainButton.setBackgroundTintList(ColorStateList.valueOf(open ? openedColor : closedColor));
        if (listener != null) {
            if (open) {
                listener.onFabbOpened();
            } else {
                listener.onFabbClosed();
            }
        }
    }

    private void onActionPressed(int action) {
        setOpened(false);
        if (listener == null) {
            return;
        }
        if (action == 0) {
            listener.onFabbActionOnePressed();
        } else if (action == 1) {
            listener.onFabbTwoPressed();
        } else {
            listener.onFabbThreePressed();
        }
    }
}
