/*
 * Finishes the invite reward activity held by its FinishJsInterface.
 */
package com.alvotro.app.activity.userinfo;

class FinishJsRunnable implements Runnable {
    final FinishJsInterface jsInterface;

    FinishJsRunnable(FinishJsInterface finishjsinterface) {
        jsInterface = finishjsinterface;
    }

    @Override
    public void run() {
        jsInterface.owner.finish();
    }
}
