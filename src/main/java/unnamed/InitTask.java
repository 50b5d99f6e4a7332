package unnamed;

/**
 * The first step after the launch screen: the start-up work it stands for is done by the
 * Application and the launch screen in this app, so it goes on at once.
 */
public class InitTask implements TaskChain.Task {

    @Override
    public void run(TaskChain chain) {
        chain.proceed();
    }
}
