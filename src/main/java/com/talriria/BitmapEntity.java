package com.talriria;

/**
 * One local video found by LocalVideoListActivity: title, file path, size in bytes, thumbnail
 * path and duration in milliseconds.
 */
public class BitmapEntity {
	private String name;
	private String uri;
	private long size;
	private String uri_thumb;
	private long duration;

	public BitmapEntity(String name, String uri, long size, String uri_thumb, long duration) {
		this.name = name;
		this.uri = uri;
		this.size = size;
		this.uri_thumb = uri_thumb;
		this.duration = duration;
	}

	public String getName() {
		return name;
	}

	public String getUri() {
		return uri;
	}

	public long getSize() {
		return size;
	}

	public String getUri_thumb() {
		return uri_thumb;
	}

	public long getDuration() {
		return duration;
	}
}
