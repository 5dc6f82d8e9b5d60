package ready;

import flc.ast.view.ReadyView;

/**
 * Starts a ReadyView's count once posted to it.
 */
public class ReadyViewStarter implements Runnable {
    private final ReadyView mReadyView;

    public ReadyViewStarter(ReadyView readyView) {
        mReadyView = readyView;
    }

    @Override
    public void run() {
        mReadyView.start();
    }
}
