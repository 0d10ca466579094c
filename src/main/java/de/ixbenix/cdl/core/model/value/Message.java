package de.ixbenix.cdl.core.model.value;

import de.ixbenix.cdl.core.model.enumeration.MessageLevel;

import lombok.NonNull;
import lombok.Value;

/**
 * One message of a ProcessResult, with its level.
 */
@Value(staticConstructor = "of")
public class Message {
	@NonNull
	String value;
	@NonNull
	MessageLevel level;
}
