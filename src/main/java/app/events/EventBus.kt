package app.events

import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every posted event to each subscribed consumer.
 */
class EventBus {
    private val consumers = CopyOnWriteArrayList<Consumer<Any>>()

    fun subscribe(consumer: Consumer<Any>) {
        consumers.add(consumer)
    }

    fun post(event: Any) {
        consumers.forEach { it.accept(event) }
    }
}
