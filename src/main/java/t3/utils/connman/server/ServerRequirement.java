package t3.utils.connman.server;

/**
 * A condition on the server that a completion entry's rule can carry (see
 * EnvironmentElement.withPrimaryRule and withSecondaryRule).
 */
public interface ServerRequirement {
}
