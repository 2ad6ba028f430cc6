/*
 * Declares a listener with no handler methods, so registering it reacts to no events.
 */
package me.bratevex.easywarp.events;

import org.bukkit.event.Listener;

public class Move implements Listener {
}
