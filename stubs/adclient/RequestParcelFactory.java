// Stand-in for the Mobile Ads request parcel maker under the voice screen's name (ad SDK, can't be
// had here): the same create.
package adclient;

public final class RequestParcelFactory extends AdRequestCreator {
}
