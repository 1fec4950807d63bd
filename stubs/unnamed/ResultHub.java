// Stand-in for the analytics library's central logging hub.
package unnamed;

/** Joins the event logger, the string resolver and the result handler and observer. */
public final class ResultHub implements ResultHubProvider, ResultHubConsumer {
    public final ScanResultHandler logger;
    public final LocalizedString names;
    public final ResultHandlerImpl handler;
    public final ResultObserver observer;

    public ResultHub(ScanResultHandler logger, LocalizedString names, ResultHandlerImpl handler,
            ResultObserver observer) {
        this.logger = logger;
        this.names = names;
        this.handler = handler;
        this.observer = observer;
    }
}
