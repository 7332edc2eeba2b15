package app.events

import c4.b_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands every posted event to each subscribed consumer.
 */
class EventBus {
    private val consumers = CopyOnWriteArrayList<b_2>()

    fun subscribe(consumer: b_2) {
        consumers.add(consumer)
    }

    fun post(event: Any) {
        consumers.forEach { it.a(event) }
    }
}
