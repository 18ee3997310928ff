// Stand-in for the Bukkit API: hands each event to the registered @EventHandler methods, lowest
// priority first. A handler that throws is reported and the server goes on.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static final class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler annotation;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.annotation = method.getAnnotation(EventHandler.class);
		}
	}

	public PluginManager(Server server) {
		this.server = server;
	}

	/**
	 * Registers even for a plug-in that is not yet enabled, which Bukkit refuses.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned here, where Bukkit also registers declared non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.annotation.priority()));
	}

	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			if (handler.annotation.ignoreCancelled() && event instanceof Cancellable
					&& ((Cancellable) event).isCancelled()) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				server.print("error: could not pass " + event.getEventName() + " to "
						+ handler.plugin.getDescription().getName() + ": " + e.getCause());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
