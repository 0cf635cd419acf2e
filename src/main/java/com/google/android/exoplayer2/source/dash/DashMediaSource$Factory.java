/*
 * Holds the chunk-source and manifest data-source factories, plus default settings, for building
 * DASH media sources. The one-argument constructor reuses the manifest data-source factory for
 * chunks as well.
 */
package com.google.android.exoplayer2.source.dash;

import java.util.Collections;
import java.util.List;

import unnamed.DashChunkSourceFactory;
import unnamed.DataSourceFactory2;
import unnamed.ManifestParser;
import unnamed.dan;
import unnamed.dbv;
import unnamed.dep;
import unnamed.dtg;
import unnamed.itq;

public final class DashMediaSource$Factory implements dbv {

  public final DashChunkSourceFactory f;
  public final DataSourceFactory2 a;

  public ManifestParser<? extends dep> d;
  public List<dan> e;
  public dtg g;
  public long c;
  public long b;
  public itq h;

  public DashMediaSource$Factory(
      DashChunkSourceFactory chunkSourceFactory,
      DataSourceFactory2 manifestDataSourceFactory) {
    itq.m(chunkSourceFactory);
    this.f = chunkSourceFactory;
    this.a = manifestDataSourceFactory;
    g = new dtg();
    // b starts one above Long.MIN_VALUE.
    b = -9223372036854775807L;
    // c defaults to 30000.
    c = 30000L;
    h = new itq();
    // This is an immutable empty list, so it must be replaced rather than added to.
    e = Collections.emptyList();
  }

  public DashMediaSource$Factory(DataSourceFactory2 manifestDataSourceFactory) {
    // Wraps the same factory, so manifests and media chunks load through one data source factory.
    this(new DashChunkSourceFactory(manifestDataSourceFactory), manifestDataSourceFactory);
  }

}
