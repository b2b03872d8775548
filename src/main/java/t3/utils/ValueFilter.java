package t3.utils;

import t3.utils.connman.server.ServerRequirement;
import t3.utils.connman.server.ServerVersion;

/**
 * A rule of an environment element: the element it was made for, an optional server requirement
 * and an optional version range. Any of the last three may be null.
 */
public class ValueFilter {

    private final EnvironmentElement element;
    private final ServerRequirement requirement;
    private final ServerVersion minVersion;
    private final ServerVersion maxVersion;

    public ValueFilter(EnvironmentElement element, ServerRequirement requirement, ServerVersion minVersion, ServerVersion maxVersion) {
        this.element = element;
        this.requirement = requirement;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }
}
