/*
 * Finishes the detail activity once FinishDetailJsInterface has posted this to its UI thread.
 */
package com.alvotro.app.activity.userinfo;

class FinishDetailJsRunnable implements Runnable {
    final FinishDetailJsInterface jsInterface;

    FinishDetailJsRunnable(FinishDetailJsInterface finishdetailjsinterface) {
        jsInterface = finishdetailjsinterface;
    }

    @Override
    public void run() {
        jsInterface.owner.finish();
    }
}
