/*
 * Carries a result entity together with messages grouped by level. The of() factories start the
 * map empty or with one message, and addMessage creates the list for a level on first use. Lombok
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package de.ixbenix.cdl.core.model.value;

import de.ixbenix.cdl.core.model.enumeration.MessageLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.NonNull;

@Data
public class ProcessResult<T> {
	private final T entity;
	private final Map<MessageLevel, List<Message>> messages;

	private ProcessResult(final T entity, final Map<MessageLevel, List<Message>> messages) {
		this.entity = entity;
		this.messages = messages;
	}

	public static <T> ProcessResult<T> of(@NonNull final T entity) {
		// A mutable HashMap is needed because addMessage inserts new levels later.
		return new ProcessResult<>(entity, new HashMap<>());
	}

	public static <T> ProcessResult<T> of(@NonNull final T entity, @NonNull final String messageValue, @NonNull final MessageLevel level) {
		final Map<MessageLevel, List<Message>> initialMessage = new HashMap<>();
		// mutable list, so later messages of the same level can be added
		initialMessage.put(level, new ArrayList<>(Collections.singletonList(Message.of(messageValue, level))));
		return new ProcessResult<>(entity, initialMessage);
	}

	public void addMessage(final @NonNull Message newMessage) {
		// Creates the list for a level on first use, then appends to it.
		if(!messages.containsKey(newMessage.getLevel()))
			messages.put(newMessage.getLevel(), new ArrayList<>());

		messages.get(newMessage.getLevel()).add(newMessage);
	}

	public void join(final ProcessResult<?> other) {
		// putAll replaces whole lists, so a level present in both results ends up holding only
		// other's list, and both results then share that list object.
		this.messages.putAll(other.messages);
	}
}
