/*
 * Groups static one-line helpers that call platform and java.util APIs directly. They cover
 * JobInfo.Builder content-trigger settings, the TriggerContentUri and MediaCodec crypto-pattern
 * constructors, a comparator-ordered PriorityQueue, and spliterators over four source types. Two
 * methods have empty bodies and do nothing.
 */
package app.background;

import app.sources.CollectionSource;

import app.iterables.IterableSource;

import app.queues.QueueSource;

import app.common.StreamSource;

import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class JobCompat {
    public static void noopCompat() {
    }

    /**
     * The delay is passed straight to the builder, which reads it in milliseconds.
     */
    public static void setContentMaxDelay(JobInfo.Builder builder, long value) {
        builder.setTriggerContentMaxDelay(value);
    }

    public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * The queue orders its elements by the given comparator, starting with the default capacity.
     */
    public static PriorityQueue newPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }

    /**
     * Each spliteratorOf method passes its source to Spliterators.spliterator with the same fixed
     * characteristics value, 1296, so the four results differ only in source type.
     */
    public static Spliterator spliteratorOfItems(CollectionSource source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator spliteratorOfSeq(StreamSource source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator spliteratorOfStream(IterableSource source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator spliteratorOfQueue(QueueSource source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static void noopHook() {
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long value) {
        builder.setTriggerContentUpdateDelay(value);
    }

    public static void addContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }
}
