// Stand-in for the Audience Network SDK, which no registry serves: no ad ever fills.
package com.facebook.ads;

public interface Ad {
}
