#!/usr/bin/env python3
"""Stands in for the news API server and the update server behind ui.https.RequestManager
(and serves the Tuia ad page that ad.activity.TuiaActivity loads).

Usage: python3 server.py [port (8808)] [data file (news.json beside this file)]
  GET /toutiao/index?type=CHANNEL&key=KEY  news of a channel, in the news API's reply form
  GET /update                              the newest version: versionCode, versionName, url
  GET /tuia                                a small page marked as an ad
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8808
DATA_FILE = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "news.json")
with open(DATA_FILE, encoding="utf-8") as f:
    DATA = json.load(f)

TUIA_PAGE = '<html><body style="background:#FFF3E0"><small>广告</small><h2>推啊互动广告</h2><p>（替身页面，无真实广告）</p></body></html>'


def news_reply(query):
    key = query.get("key", [""])[0]
    channel = query.get("type", [""])[0]
    if key != DATA["key"]:
        return {"reason": "KEY错误", "result": None, "error_code": 10001}
    if channel not in DATA["news"]:
        return {"reason": "不支持的新闻类型: " + channel, "result": None, "error_code": 10002}
    return {"reason": "成功的返回", "result": {"stat": "1", "data": DATA["news"][channel]}, "error_code": 0}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path == "/toutiao/index":
            self.send(json.dumps(news_reply(parse_qs(url.query)), ensure_ascii=False), "application/json")
        elif url.path == "/update":
            self.send(json.dumps(DATA["update"], ensure_ascii=False), "application/json")
        elif url.path == "/tuia":
            self.send(TUIA_PAGE, "text/html")
        else:
            self.send_error(404)

    def send(self, text, content_type):
        body = text.encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", content_type + "; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    print("news server on http://127.0.0.1:%d (data: %s)" % (PORT, DATA_FILE), flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
