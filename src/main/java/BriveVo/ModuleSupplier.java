/*
 * Builds one value on each get() call, chosen by the integer kind fixed at construction. Each
 * branch reads the lazy provider once and casts the result to the type that kind expects. It then
 * does one of three things: wraps that result in a producer object, pairs it with one of the
 * ExecutorHolder2 executors in a ListenerExecutorPair, or puts such a pair in a one-element set.
 * Nothing is cached between calls, so repeated get() calls build new wrappers around whatever the
 * provider returns at that moment.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Collections;
import java.util.Set;

public final class ModuleSupplier implements AggregateSupplier {
    public final LazyProvider2 provider;
    /**
     * Selects the switch branch in get(): 0 to 28 have their own cases, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;

    public ModuleSupplier(LazyProvider2 lazyProvider2, int index) {
        this.kind = index;
        this.provider = lazyProvider2;
    }

    /**
     * The ResponseCallback argument is not stored; this constructor fills the same two fields as
     * the two-argument one.
     */
    public ModuleSupplier(ResponseCallback responseCallback, LazyProvider2 lazyProvider2, int index) {
        this.kind = index;
        this.provider = lazyProvider2;
    }

    @Override
    public final Object get() {
        Object obj = null;
        int i = this.kind;
        // Every branch casts the provider's result, so a provider yielding another type than the
        // branch expects makes get() throw ClassCastException.
        LazyProvider2 lazyProvider2 = this.provider;
        // Executor per kind: DEFAULT for 0, 3, 10, 12, 13, 22 to 28 and the default branch; SECOND
        // for 5, 6, 9 and 14 to 21; THIRD for 7 and 8. Kinds 1, 2, 4 and 11 take no executor and
        // only wrap the provider result.
        switch (i) {
            case 0:
                GatedListener gatedListener = (GatedListener) lazyProvider2.get();
                ExecutorRef executorRef = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef);
                // Returns a one-element set pairing the listener with DEFAULT when the lookup
                // yields true, else the shared empty set; both are immutable. A null lookup result
                // would throw NullPointerException on unboxing.
                obj = (Boolean) zzba.zzc().l(ConfigKeys.FLAG) ? Collections.singleton(new ListenerExecutorPair(gatedListener, executorRef)) : Collections.EMPTY_SET;
                MediaBlockHelper.checkProvidesNonNull(obj);
                break;
            case 1:
                TaskExecutor taskExecutor = (TaskExecutor) lazyProvider2.get();
                obj = new ItemProducer(taskExecutor);
                break;
            case 2:
                TaskExecutor taskExecutor2 = (TaskExecutor) lazyProvider2.get();
                obj = new AdapterSource(taskExecutor2);
                break;
            case 3:
                ConfigSource configProducer = (ConfigSource) lazyProvider2.get();
                ExecutorRef executorRef2 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef2);
                // The config source and the DEFAULT executor together form the ConfigProducer.
                obj = new ConfigProducer(configProducer, executorRef2);
                break;
            case 4:
                obj = new ContextProducer((Context) lazyProvider2.get());
                break;
            case 5:
                // The SECOND-executor pair is wrapped in a ListProducer; kinds 20 and 21 build the
                // same shape around a ValueSourceAlt instead of a StateChangeHandler.
                ListenerExecutorPair stateHandlerPair = new ListenerExecutorPair((StateChangeHandler) lazyProvider2.get(), ExecutorHolder2.SECOND);
                int constantValue = ListProducerConstants.VALUE;
                obj = new ListProducer(stateHandlerPair);
                break;
            case 6:
                StateChangeHandler gmsgAdLoader = (StateChangeHandler) lazyProvider2.get();
                // Kinds 6 and 9 are identical: an immutable one-element set holding a
                // StateChangeHandler paired with SECOND.
                Set<ListenerExecutorPair> singleton = Collections.singleton(new ListenerExecutorPair(gmsgAdLoader, ExecutorHolder2.SECOND));
                MediaBlockHelper.checkProvidesNonNull(singleton);
                obj = singleton;
                break;
            case 7:
                // Kinds 7 and 8 are identical: the SingleSource paired with the THIRD executor,
                // returned as a bare pair rather than a set.
                obj = new ListenerExecutorPair((SingleSource) lazyProvider2.get(), ExecutorHolder2.THIRD);
                break;
            case 8:
                SingleSource interstitialBoundaryProcessorProducer = (SingleSource) lazyProvider2.get();
                obj = new ListenerExecutorPair(interstitialBoundaryProcessorProducer, ExecutorHolder2.THIRD);
                break;
            case 9:
                StateChangeHandler outOfContextTester = (StateChangeHandler) lazyProvider2.get();
                Set<ListenerExecutorPair> singleton2 = Collections.singleton(new ListenerExecutorPair(outOfContextTester, ExecutorHolder2.SECOND));
                MediaBlockHelper.checkProvidesNonNull(singleton2);
                obj = singleton2;
                break;
            case 10:
                DelegatingListener cancelableInvoker = (DelegatingListener) lazyProvider2.get();
                ExecutorRef executorRef3 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef3);
                obj = new ListenerExecutorPair(cancelableInvoker, executorRef3);
                break;
            case 11:
                obj = new EventProducer((ScriptConfig) lazyProvider2.get());
                break;
            case 12:
                // Kinds 12 and 13 are identical: a DefaultExecutorListener paired with DEFAULT.
                DefaultExecutorListener listener = (DefaultExecutorListener) lazyProvider2.get();
                ExecutorRef executorRef4 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef4);
                obj = new ListenerExecutorPair(listener, executorRef4);
                break;
            case 13:
                DefaultExecutorListener listener2 = (DefaultExecutorListener) lazyProvider2.get();
                ExecutorRef executorRef5 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef5);
                obj = new ListenerExecutorPair(listener2, executorRef5);
                break;
            case 14:
                // Kinds 14 through 19 are identical: the ValueSource paired with SECOND.
                obj = new ListenerExecutorPair((ValueSource) lazyProvider2.get(), ExecutorHolder2.SECOND);
                break;
            case 15:
                ValueSource executionRunnableFactoryProducer = (ValueSource) lazyProvider2.get();
                obj = new ListenerExecutorPair(executionRunnableFactoryProducer, ExecutorHolder2.SECOND);
                break;
            case 16:
                ValueSource productsProcessorProducer = (ValueSource) lazyProvider2.get();
                obj = new ListenerExecutorPair(productsProcessorProducer, ExecutorHolder2.SECOND);
                break;
            case 17:
                ValueSource taskProcessorProducer = (ValueSource) lazyProvider2.get();
                obj = new ListenerExecutorPair(taskProcessorProducer, ExecutorHolder2.SECOND);
                break;
            case 18:
                ValueSource videoDecoderProducer = (ValueSource) lazyProvider2.get();
                obj = new ListenerExecutorPair(videoDecoderProducer, ExecutorHolder2.SECOND);
                break;
            case 19:
                ValueSource valueSource = (ValueSource) lazyProvider2.get();
                obj = new ListenerExecutorPair(valueSource, ExecutorHolder2.SECOND);
                break;
            case 20:
                ValueSourceAlt topicsProducer = (ValueSourceAlt) lazyProvider2.get();
                ListenerExecutorPair topicsPair = new ListenerExecutorPair(topicsProducer, ExecutorHolder2.SECOND);
                int constantValue2 = ListProducerConstants.VALUE;
                obj = new ListProducer(topicsPair);
                break;
            case 21:
                ValueSourceAlt feedSourceProducer = (ValueSourceAlt) lazyProvider2.get();
                ListenerExecutorPair feedSourcePair = new ListenerExecutorPair(feedSourceProducer, ExecutorHolder2.SECOND);
                int constantValue3 = ListProducerConstants.VALUE;
                obj = new ListProducer(feedSourcePair);
                break;
            case 22:
                ConfigSnapshot configSnapshot = (ConfigSnapshot) lazyProvider2.get();
                ExecutorRef executorRef6 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef6);
                obj = new ListenerExecutorPair(configSnapshot, executorRef6);
                break;
            case 23:
                // Kinds 23 through 28 and the default branch are identical: the RewardedAdLoader
                // paired with DEFAULT.
                RewardedAdLoader rewardedAdLoader = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef7 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef7);
                obj = new ListenerExecutorPair(rewardedAdLoader, executorRef7);
                break;
            case 24:
                RewardedAdLoader rewardedAdLoader2 = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef8 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef8);
                obj = new ListenerExecutorPair(rewardedAdLoader2, executorRef8);
                break;
            case 25:
                RewardedAdLoader loggingWorkManagerImplProducer = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef9 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef9);
                obj = new ListenerExecutorPair(loggingWorkManagerImplProducer, executorRef9);
                break;
            case 26:
                RewardedAdLoader booleanCache = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef10 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef10);
                obj = new ListenerExecutorPair(booleanCache, executorRef10);
                break;
            case 27:
                RewardedAdLoader loggingConfigImplProducer = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef11 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef11);
                obj = new ListenerExecutorPair(loggingConfigImplProducer, executorRef11);
                break;
            case 28:
                RewardedAdLoader playLoggerContextProducer = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef12 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef12);
                obj = new ListenerExecutorPair(playLoggerContextProducer, executorRef12);
                break;
            default:
                // Reached for any kind without its own case, for example 29 or -1.
                RewardedAdLoader service = (RewardedAdLoader) lazyProvider2.get();
                ExecutorRef executorRef13 = ExecutorHolder2.DEFAULT;
                MediaBlockHelper.checkProvidesNonNull(executorRef13);
                obj = new ListenerExecutorPair(service, executorRef13);
                break;
        }
        return obj;
    }
}
