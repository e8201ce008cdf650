// Stand-in for the Fabb floating action button (not served from a registry here): what the button
// reports.
package com.hbisoft.fabb;

public interface FabbListener {
    void onFabbOpened();

    void onFabbMainPressed();

    void onFabbClosed();

    void onFabbActionOnePressed();

    void onFabbTwoPressed();

    void onFabbThreePressed();
}
