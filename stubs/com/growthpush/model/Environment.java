// Stand-in for the GrowthPush SDK, its server and its push service, which can't be had.
package com.growthpush.model;

public enum Environment {
    development, production
}
